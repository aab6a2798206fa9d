#!/usr/bin/env bash
# Starts what the application and its tests need on this machine: PostgreSQL with the
# application's database (ontimer) and the tests' own (ontimer_test), and a CUPS-PDF queue named
# "PDF" that stands in for the office printer (printed jobs land as PDF files in /var/spool/cups-pdf/out).
set -eu

pg_ctlcluster 15 main start 2>/dev/null || true
su postgres -c "psql -tAc \"select 1 from pg_roles where rolname='ontimer'\"" | grep -q 1 \
	|| su postgres -c "psql -c \"create user ontimer password 'ontimer'\""
for db in ontimer ontimer_test; do
	su postgres -c "psql -tAc \"select 1 from pg_database where datname='$db'\"" | grep -q 1 \
		|| su postgres -c "createdb -O ontimer $db"
done

mkdir -p /var/spool/cups-pdf/out
chmod 1777 /var/spool/cups-pdf/out
sed -i 's|^Out .*|Out /var/spool/cups-pdf/out|' /etc/cups/cups-pdf.conf
pgrep -x cupsd >/dev/null || cupsd
for i in $(seq 1 20); do lpstat -r >/dev/null 2>&1 && break; sleep 0.5; done
lpadmin -p PDF -v cups-pdf:/ -P /usr/share/ppd/cups-pdf/CUPS-PDF_noopt.ppd -E
